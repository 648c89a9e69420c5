package fennelor.kidspaint.foundation.networkdata;

import java.util.List;

/**
 * The main service's answer: its list of results.
 */
public class BaseBean<T>
{
    private List<T> result;

    public List<T> getResult() {
        return result;
    }
}
