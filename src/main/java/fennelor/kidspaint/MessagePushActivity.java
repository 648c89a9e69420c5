/*
 * Finishes itself right after creation without setting a layout, so opening it shows nothing and
 * returns at once.
 */
package fennelor.kidspaint;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import fennelor.kidspaint.common.BaseActivity;

public class MessagePushActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
