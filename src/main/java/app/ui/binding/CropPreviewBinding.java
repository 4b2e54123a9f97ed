/*
 * Abstract data-binding class for the crop preview screen. It keeps the four views the layout
 * exposes by id as public fields and builds a concrete binding from the fs_fragment_preview layout
 * through ViewDataBinding.inflateInternal. Subclasses supply the binding logic and setCropOptions.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resid.LayoutIds;

import com.canhub.cropper.CropImageView;

import app.preview.CropOptions;

public abstract class CropPreviewBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Written only by a subclass's setCropOptions; nothing in this class reads it.
	 */
	protected CropOptions cropOptions;
	@NonNull
	public final Button btnDone;
	@NonNull
	public final Button btnRetake;
	@NonNull
	public final LinearLayoutCompat footer;
	@NonNull
	public final CropImageView cropImageView;

	protected CropPreviewBinding(Object bindingComponent, View root, int localFieldCount, Button btnDone,
		Button btnRetake, LinearLayoutCompat footer, CropImageView cropImageView) {
		super(bindingComponent, root, localFieldCount);
		this.btnDone = btnDone;
		this.btnRetake = btnRetake;
		this.footer = footer;
		this.cropImageView = cropImageView;
	}

	@NonNull
	public static CropPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot) {
		// Same as the four-argument form, with the value of DataBindingUtil.getDefaultComponent() as the component.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CropPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
		boolean attachToRoot, @Nullable Object component) {
		// The cast holds only while the layout id inflates to a CropPreviewBinding subclass; any
		// other result throws ClassCastException.
		return (CropPreviewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_preview, root,
			attachToRoot, component);
	}

	/**
	 * CropPreviewContentBinding implements this by storing the value without scheduling a rebind,
	 * so no view changes.
	 */
	public abstract void setCropOptions(@Nullable CropOptions cropOptions);
}
