package fennelor.kidspaint.business.colorpaint.choose;

import java.util.Map;

/**
 * The works gallery's newest-first tab: the same list as WaterfallFragment2, asked for in upload
 * order instead of by ranking (paihang 0).
 */
public class NewWorkFragment extends WaterfallFragment2 {

    public NewWorkFragment(int type) {
        super(type);
    }

    public NewWorkFragment() {
        super();
    }

    @Override
    protected Map<String, Object> buildParams(int pageNow) {
        Map<String, Object> params = super.buildParams(pageNow);
        params.put("paihang", 0);
        return params;
    }
}
