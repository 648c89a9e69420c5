/*
 * Trampoline activity with no content of its own. When launched with a "pkname" extra, it asks the
 * package installer to open <apkDir><pkname>.apk and then finishes. The install intent is sent
 * only if ApkUtils.hasApkFile accepts the name and isInApkDir confirms that the file's canonical
 * path lies inside the apk directory.
 */
package fennelor.kidspaint.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ff.ApkUtils;

import java.io.File;
import java.io.IOException;

/****************************************************************************
 * 
 * Activity without its own content: starts the package installer for the
 * apk named by the "pkname" extra, then finishes.
 *
 */
public class NotifyView extends Activity {
    @SuppressWarnings("unused")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String pkgName = intent.getStringExtra("pkname");

        if (ApkUtils.hasApkFile(this, pkgName)
                && isInApkDir(String.valueOf(ApkUtils.getApkDir((Context) this)), pkgName)) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(
                    Uri.parse("file://" + ApkUtils.getApkDir((Context) this) + pkgName + ".apk"),
                    "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(installIntent);
        }

        intent.removeExtra("pkname");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed without calling super, so the activity ends only through the
        // finish call in onCreate.
        return;
    }

    /**
     * Both paths are made canonical, which expands ".." segments. For example, dir "/a/apk/" with
     * name "../x" resolves to "/a/x.apk", which lacks the prefix "/a/apk/" and so returns false.
     * The added trailing separator stops "/a/apkother" from matching "/a/apk". Any IOException
     * also gives false.
     */
    private static boolean isInApkDir(String dir, String name) {
        try {
            String base = new File(dir).getCanonicalPath();
            String apk = new File(dir + name + ".apk").getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return apk.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
