/*
 * Sends each choice made in the first-run info dialog to a tool on the home activity. Every choice
 * goes through the activity's showInterstitial with immediate set to true and its own placement
 * name. The launch is passed as the completion Runnable, so if the activity has no interstitial
 * manager, the launch runs at once.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import effects.EffectType;
import firstinfo.FirstInfoCallback;

class FirstInfoListener implements FirstInfoCallback {
    final PhotoEditorHomeActivity activity;

    FirstInfoListener(PhotoEditorHomeActivity a) {
        this.activity = a;
    }

    @Override
    public void onCreate() {
        activity.showInterstitial(new Runnable() {
            @Override
            public void run() {
                // launchPortrait goes straight to the face-swap start, so no showAdThen gate is
                // added after this interstitial.
                PhotoEditorHomeActivity.launchPortrait(activity);
            }
        }, "first_info_start_create", true);
    }

    @Override
    public void onStyle() {
        activity.showInterstitial(new Runnable() {
            @Override
            public void run() {
                PhotoEditorHomeActivity.openTool(activity, EffectType.STYLE_MAKER);
            }
        }, "first_info_start_style", true);
    }

    @Override
    public void onTransform() {
        activity.showInterstitial(new Runnable() {
            @Override
            public void run() {
                // A null effect type matches the home list's photoedit entry; openTool still
                // passes through openToolWithAd's ad gate and media permission step.
                PhotoEditorHomeActivity.openTool(activity, null);
            }
        }, "first_info_start_transform", true);
    }

    @Override
    public void onChange() {
        activity.showInterstitial(new Runnable() {
            @Override
            public void run() {
                // launchEldeRo skips showAdThen, unlike the home tile's opener.
                PhotoEditorHomeActivity.launchEldeRo(activity);
            }
        }, "first_info_start_change", true);
    }
}
