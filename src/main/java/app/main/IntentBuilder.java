package app.main;

import android.content.Intent;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a target activity and string extras, then starts the activity from
 * GBase.currentActivity.
 */
public class IntentBuilder {
    public Class<?> targetActivity;
    // Each extra is stored as "key:is:value"
    public List<String> extras;
    public boolean defaultAnimation;
    // 123456789 means the activity is started without a request code
    public int requestCode;
    public Intent intent;

    public void start() {
        this.intent = new Intent(GBase.currentActivity, this.targetActivity);
        if (!this.defaultAnimation) {
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        for (int i = 0; i < this.extras.size(); i++) {
            // A key containing ":is:" splits wrongly; an empty value stays. Boolean extras arrive
            // as the strings "true" or "false".
            String[] keyAndValue = this.extras.get(i).split(":is:", 2);
            this.intent.putExtra(keyAndValue[0], keyAndValue[1]);
        }
        if (this.requestCode != 123456789) {
            GBase.currentActivity.startActivityForResult(this.intent, this.requestCode);
        } else {
            GBase.currentActivity.startActivity(this.intent);
        }
    }

    public IntentBuilder(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
        this.extras = new ArrayList();
        this.defaultAnimation = true;
        this.requestCode = 123456789;
    }

    public IntentBuilder addStringExtra(String key, String value) {
        this.extras.add(key + ":is:" + value);
        return this;
    }

    public IntentBuilder addBooleanExtra(String key, boolean value) {
        this.extras.add(key + ":is:" + value);
        return this;
    }
}
