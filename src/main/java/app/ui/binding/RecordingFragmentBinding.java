/*
 * Concrete binding for the recording screen layout, which includes an audio player layout. The
 * public constructor maps 16 slots: the root, the layPlayer container, the included player and
 * thirteen id-tagged views. The private constructor casts them into ZenreVelFragmentBinding fields
 * in that class's parameter order, registers the player as a contained binding and invalidates
 * everything. Dirty tracking covers both bindings: invalidateAll and hasPendingBindings also act
 * on recordedPlayer, executeBindings passes it to executeBindingsOn, and a BR._all change in the
 * player sets bit 0x1 here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.BR;
import app.resid.IdRes;
import app.resid.LayoutIds;

import com.galberio.utils.views.CustomVideoView;

public class RecordingFragmentBinding extends ZenreVelFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 slots, numbered 0 to 15; slot 1 has no id entry below, yet it is still cast to
        // layPlayer in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The fs_recorded_player include sits inside the view in slot 1, and its binding goes into
        // slot 2, which the constructor casts to AudioControlsBinding.
        sIncludes.setIncludes(1, new String[]{"fs_recorded_player"}, new int[]{2}, new int[]{LayoutIds.fs_recorded_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.frameLayout, 3);
        sViewsWithIds.put(IdRes.videoPreview, 4);
        sViewsWithIds.put(IdRes.imagePreview, 5);
        sViewsWithIds.put(IdRes.chronometer, 6);
        sViewsWithIds.put(IdRes.txtMax, 7);
        sViewsWithIds.put(IdRes.guideHalf, 8);
        sViewsWithIds.put(IdRes.layAudio, 9);
        sViewsWithIds.put(IdRes.layAdd, 10);
        sViewsWithIds.put(IdRes.seeAll, 11);
        sViewsWithIds.put(IdRes.rvVideos, 12);
        sViewsWithIds.put(IdRes.layButtons, 13);
        sViewsWithIds.put(IdRes.btnVoiceRecord, 14);
        sViewsWithIds.put(IdRes.btnZenreVel, 15);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecordingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must match the IncludedLayouts size so that indices up to 15 exist in the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included player; it is the only field observed, because
        // localFieldCount is 1.
        switch (localFieldId) {
            case 0:
                return onChangeRecordedPlayer((AudioControlsBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Clears this binding's own flags before handing the included player to executeBindingsOn.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.recordedPlayer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending player keeps this binding pending even after its own flags are clear.
        if (this.recordedPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Resets the included player as well, so its hasPendingBindings() also reports pending work.
        this.recordedPlayer.invalidateAll();
        requestRebind();
    }

    private RecordingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 15 becomes
        // btnZenreVel, slot 2 becomes recordedPlayer and slot 4 becomes videoPreview. Passing 1 as
        // localFieldCount reserves local field 0 for the player.
        super(bindingComponent, root, 1
                , (Button) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (Chronometer) bindings[6]
                , (FrameLayout) bindings[3]
                , (Guideline) bindings[8]
                , (AppCompatImageView) bindings[5]
                , (LinearLayoutCompat) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (FrameLayout) bindings[13]
                , (LinearLayoutCompat) bindings[1]
                , (AudioControlsBinding) bindings[2]
                , (RecyclerView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[7]
                , (CustomVideoView) bindings[4]
        );
        // layPlayer's tag is cleared along with the root's; the thirteen id-mapped views keep
        // theirs.
        this.layPlayer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the player as a contained binding so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.recordedPlayer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only BR._all marks this binding dirty, by setting bit 0x1 and returning true; any other
     * field id returns false.
     */
    private boolean onChangeRecordedPlayer(AudioControlsBinding RecordedPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
