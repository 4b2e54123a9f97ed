/*
 * Builds the launch Intent for PhotoPickerActivity. The module goes onto the Intent when the
 * builder is made, while the option setters collect values in a separate Bundle. That Bundle is
 * merged into the Intent only in createIntent, and start then launches the picker for a result.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import effects.EffectType;
import app.resources4.EditorModule;
import uk.co.peldaria.photo.camera.pics.activity.PhotoPickerActivity;

public class PhotoPickerLauncher {
    public static PickerBuilder newBuilder(EditorModule module) {
        return (new PickerBuilder(module));
    }

    public static class PickerBuilder {
        private final Intent intent = new Intent();
        private final Bundle extras = new Bundle();

        PickerBuilder(EditorModule module) {
            this.intent.putExtra("CONFIGURATION_KEY", module);
        }

        /**
         * Results return to the activity's onActivityResult with the request code passed here,
         * which is 233 when reached through start.
         */
        private void startForResult(@NonNull Activity context, int requestCode) {
            Intent intent = this.createIntent(context);
            context.startActivityForResult(intent, requestCode);
        }

        /**
         * Returns the builder's own Intent, so repeated calls hand back the same object with the
         * extras merged in again.
         */
        public Intent createIntent(@NonNull Context context) {
            this.intent.setClass(context, PhotoPickerActivity.class);
            this.intent.putExtras(this.extras);
            return intent;
        }

        /**
         * Each setter overwrites its key, so the last call wins, and it returns this for chaining.
         */
        public PickerBuilder setMainActivity(boolean isMain) {
            this.extras.putBoolean("MAIN_ACTIVITY", isMain);
            return this;
        }

        public PickerBuilder setMaxCount(int maxCount) {
            this.extras.putInt("MAX_COUNT", maxCount);
            return this;
        }

        public PickerBuilder setPreviewEnabled(boolean preview) {
            this.extras.putBoolean("PREVIEW_ENABLED", preview);
            return this;
        }

        public PickerBuilder setMultiSelect(boolean multiSelect) {
            this.extras.putBoolean("MULTI_SELECT", multiSelect);
            return this;
        }

        public PickerBuilder setShowCamera(boolean showCamera) {
            this.extras.putBoolean("SHOW_CAMERA", showCamera);
            return this;
        }

        public void start(@NonNull Activity activity) {
            this.startForResult(activity, 233);
        }

        /**
         * A null module name is skipped, leaving any value set earlier in place.
         */
        public PickerBuilder setModuleName(EffectType moduleName) {
            if (moduleName != null)
                this.extras.putSerializable("KEY_MODULE_NAME", moduleName);
            return this;
        }
    }
}
