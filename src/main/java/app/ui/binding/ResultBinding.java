/*
 * Drives the result screen from two inputs: a ProcessingState, whose status and media LiveData it
 * observes, and a ToolMenu, which supplies fallback title text. The status decides which of the
 * tools, menu and loading views show and which title resource appears. The media file's absolute
 * path goes to the image and video preview helpers. Setters and LiveData callbacks only set bits
 * in dirtyFlags and request a rebind; executeBindings reads and clears the bits and updates only
 * the views whose inputs changed. Bit 1 is status, 2 media, 4 processing state, 8 tool menu and 16
 * full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galberio.model.ApiStatus;
import com.galberio.model.ToolMenu;
import com.galberio.utils.views.CustomVideoView;

import app.galberio.ViewBindings;
import app.resid.BR;
import app.resid.IdRes;
import app.result.args.ProcessingState;

import java.io.File;

public class ResultBinding extends ResultFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.native_container, 7);
        // Only the native container and the tools list are looked up by id; the other views carry
        // binding tags, which the constructor clears.
        viewIdMap.put(IdRes.rvTools, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleView;
    private long dirtyFlags;

    public ResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots; slot 0 is the root and slot 2 is the title text view kept in this
        // class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves two observation slots, 0 for the status LiveData and 1 for
        // the media LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[4],
                (LottieAnimationView) bindings[3], (LinearLayout) bindings[7], (AppCompatImageView) bindings[6],
                (CustomVideoView) bindings[5], (RecyclerView) bindings[8]);
        dirtyFlags = -1L;
        layTools.setTag(null);
        layMenu.setTag(null);
        animLoading.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (AppCompatTextView) bindings[2];
        titleView.setTag(null);
        imageBack.setTag(null);
        videoPreview.setTag(null);
        setRootTag(root);
        // Sets the flags to the refresh bit, 16, which satisfies every mask in executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((LiveData<ApiStatus>) object, fieldId);
            case 1:
                return onFileChanged((LiveData<File>) object, fieldId);
        }
        return false;
    }

    private boolean onStatusChanged(LiveData<ApiStatus> liveData, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true makes the framework schedule
        // a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFileChanged(LiveData<File> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 reruns only the media branch (mask 22), not the status views or the title.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setToolMenu(@Nullable ToolMenu toolMenu) {
        this.toolMenu = toolMenu;
        synchronized(this) {
            // Bit 8 is part of mask 29 only, so a new tool menu rereads the status but resets only
            // the title.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.toolMenu);
        super.requestRebind();
    }

    @Override
    public void setProcessingState(@Nullable ProcessingState processingState) {
        this.processingState = processingState;
        synchronized(this) {
            // Bit 4 appears in masks 29, 21 and 22, so a new state refreshes every view and
            // re-registers both LiveData slots.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.processingState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets under the lock, so changes arriving during the pass set bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProcessingState processingState = this.processingState;
        ToolMenu toolMenu = this.toolMenu;
        int androidVisibleIfNotHasResultVisibilityVisibleGone = 0;
        int androidVisibleIfIsLoadingGone = 0;
        int androidVisibleIfHasResultGone = 0;
        int androidTextToolsResultAnimateText = 0;
        LiveData<File> processingStateGetMedia = null;
        int processTitle = 0;
        boolean processTitleMissing = false;
        String file = null;
        LiveData<ApiStatus> processingStateGetStatus = null;
        boolean apiStatusHasResult = false;
        ApiStatus apiStatus = null;
        boolean apiStatusApiError = false;
        File file1 = null;
        // 31 covers all five input bits; with none of them set, nothing is computed.
        if ((dirtyFlags & 31) != 0) {
            // 29 is 1+4+8+16, because the title depends on every input except the media.
            if ((dirtyFlags & 29) != 0) {
                if (processingState != null) {
                    processingStateGetStatus = processingState.getStatus();
                } else {
                    processingStateGetStatus = null;
                }
                // Registering here moves the observation to the current state's LiveData. Passing
                // null drops the old registration, so a replaced state no longer triggers slot 0.
                updateLiveDataRegistration(0, processingStateGetStatus);
                if (processingStateGetStatus != null) {
                    apiStatus = processingStateGetStatus.getValue();
                } else {
                    apiStatus = null;
                }
                if (apiStatus != null) {
                    // A zero title counts as missing and sends the text choice to the tool menu.
                    // It can come from a null status or from the status itself.
                    processTitle = apiStatus.getProcessTitle();
                } else {
                    processTitle = 0;
                }
                processTitleMissing = processTitle == 0;
                if ((dirtyFlags & 29) != 0) {
                    if (processTitleMissing) {
                        // 1024 marks the missing-title branch and is read below to fetch the tool
                        // menu text; 512 marks the other branch.
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 21 is 1+4+16, because the three visibility views depend on the status only.
                if ((dirtyFlags & 21) != 0) {
                    apiStatusHasResult = apiStatus == ApiStatus.HAS_RESULT;
                    apiStatusApiError = apiStatus == ApiStatus.API_ERROR;
                    if ((dirtyFlags & 21) != 0) {
                        if (apiStatusHasResult) {
                            // 4160 is 4096+64 and 2080 is 2048+32, one pair of bits per HAS_RESULT
                            // branch.
                            dirtyFlags |= 4160;
                        } else {
                            dirtyFlags |= 2080;
                        }
                    }
                    if ((dirtyFlags & 21) != 0) {
                        if (apiStatusApiError) {
                            dirtyFlags |= 256;
                        } else {
                            dirtyFlags |= 128;
                        }
                    }
                    androidVisibleIfHasResultGone = apiStatusHasResult ? 0 : 8;
                    androidVisibleIfNotHasResultVisibilityVisibleGone = apiStatusHasResult ? 8 : 0;
                    // Values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. HAS_RESULT shows
                    // the tools and hides the menu and loading. API_ERROR hides the tools, shows
                    // the menu and makes loading invisible. Any other status, including null,
                    // hides the tools and shows the menu and loading.
                    androidVisibleIfIsLoadingGone = apiStatusApiError ? 4 : (apiStatusHasResult ? 8 : 0);
                }
            }
            // 22 is 2+4+16, because the preview views depend on the media only.
            if ((dirtyFlags & 22) != 0) {
                if (processingState != null) {
                    processingStateGetMedia = processingState.getMedia();
                } else {
                    processingStateGetMedia = null;
                }
                updateLiveDataRegistration(1, processingStateGetMedia);
                if (processingStateGetMedia != null) {
                    file1 = processingStateGetMedia.getValue();
                } else {
                    file1 = null;
                }
                if (file1 != null) {
                    // A null state, LiveData or file leaves the path null, and that null is still
                    // passed to all four helpers below.
                    file = file1.getAbsolutePath();
                } else {
                    file = null;
                }
            }
        }
        if ((dirtyFlags & 1024) != 0) {
            if (toolMenu != null) {
                // Reached only when the status title is missing; a null tool menu leaves 0.
                androidTextToolsResultAnimateText = toolMenu.getResultAnimateText();
            } else {
                androidTextToolsResultAnimateText = 0;
            }
        }
        // The status title wins; the tool menu text is shown only when the status has none
        if ((dirtyFlags & 29) != 0) {
            // With a status title of 0 and a tool menu text of R, the text stays R. With a status
            // title of T, the text becomes T whatever the menu holds.
            if (!processTitleMissing) {
                androidTextToolsResultAnimateText = processTitle;
            }
        } else {
            // Outside mask 29 the value is reset to 0, but the title view is left untouched then,
            // since it is set only under the same mask.
            androidTextToolsResultAnimateText = 0;
        }
        if ((dirtyFlags & 21) != 0) {
            this.layTools.setVisibility(androidVisibleIfHasResultGone);
            this.layMenu.setVisibility(androidVisibleIfNotHasResultVisibilityVisibleGone);
            this.animLoading.setVisibility(androidVisibleIfIsLoadingGone);
        }
        if ((dirtyFlags & 29) != 0) {
            // Receives a string resource id through the int overload of setText.
            titleView.setText(androidTextToolsResultAnimateText);
        }
        if ((dirtyFlags & 22) != 0) {
            // The same path string goes to both the image helpers and the video helpers, and each
            // visibility call follows its loading call.
            ViewBindings.loadImageUrl(imageBack, file);
            ViewBindings.setVisibleIfImage(imageBack, file);
            ViewBindings.setVideoPath(videoPreview, file);
            ViewBindings.setVisibleIfVideo(videoPreview, file);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone satisfies masks 31, 29, 21 and 22, so one pass rebinds every view and
            // re-registers both LiveData slots.
            dirtyFlags = 16;
        }
        requestRebind();
    }
}
