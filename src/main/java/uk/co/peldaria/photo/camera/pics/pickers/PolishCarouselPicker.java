/*
 * A horizontal pager shows a row of swatches, each either a bitmap-backed drawable or a parsed
 * colour string, with neighbouring pages overlapping the current one. The view reads a peek amount
 * from its XML attributes when it is built. On each measure it sizes itself to its tallest child
 * and derives a negative page margin from its width and that peek. CarouselAdapter inflates one
 * page per CarouselItem and adds it to the pager, while setAdapter asks the pager to keep as many
 * offscreen pages as there are items. DrawableItem and ColorItem are the two item kinds the
 * adapter branches on through hasImage and getColor.
 */
package uk.co.peldaria.photo.camera.pics.pickers;

import app.imaging.DpUtils;

import app.resources4.AttrResources;
import app.resources4.LayoutResources;
import app.resources4.ViewIdResources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class PolishCarouselPicker extends ViewPager {
    private Context context;
    /**
     * Attribute array passed to obtainStyledAttributes; its single entry is read back at index 0
     * in readAttributes.
     */
    public static final int[] itemWidthAttrs = new int[]{AttrResources.item_width};
    /**
     * Peek amount in dp, 15 when the attribute is absent; onMeasure converts it with
     * DpUtils.dpToPx.
     */
    private int peekDp;

    public PolishCarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Children may draw outside their own bounds, otherwise the overlapping neighbour pages
        // would be clipped away.
        setClipChildren(false);
        setFadingEdgeLength(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, itemWidthAttrs, 0, 0);
        peekDp = typedArray.getInt(0, 15);
        // The TypedArray must be recycled after use; the value has already been copied into
        // peekDp.
        typedArray.recycle();

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            // Each child is measured with the pager's width spec but an unspecified height, so it
            // reports its natural height and the largest one wins. With no children, maxHeight
            // stays 0.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));

            int height = view.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }

        // The tallest child height becomes an exact spec, so the pager wraps its content instead
        // of filling its parent. After super.onMeasure the margin is minus the measured width plus
        // the peek in pixels: a width of 1080 and a 45 px peek give -1035.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Negative margin lets neighbouring pages peek in
        setPageMargin(-getMeasuredWidth() + DpUtils.dpToPx(context, peekDp));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Keeping one offscreen page per item keeps the pages attached, so onMeasure can see every
        // child when it picks the height.
        setOffscreenPageLimit(adapter.getCount());
    }


    public interface CarouselItem {
        Drawable getDrawable();

        boolean hasImage();

        Bitmap getBitmap2();

        String getColor();
    }

    public static class DrawableItem implements CarouselItem {
        private Drawable drawable;
        private Bitmap bitmap;

        public DrawableItem(Drawable drawable) {
            this.drawable = drawable;
            // The drawable must be a BitmapDrawable; any other kind fails this cast with a
            // ClassCastException.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public boolean hasImage() {
            return true;
        }

        @Override
        public Bitmap getBitmap2() {
            return bitmap;
        }

        @Override
        public String getColor() {
            // A null colour together with hasImage returning true sends the adapter down its image
            // branch.
            return null;
        }

    }


    public static class ColorItem implements CarouselItem {
        private String color;

        public ColorItem(String color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return null;
        }

        @Override
        public boolean hasImage() {
            return false;
        }

        @Override
        public Bitmap getBitmap2() {
            return null;
        }

        @Override
        public String getColor() {
            return color;
        }

    }


    public static class CarouselAdapter extends PagerAdapter {

        int pageIndex = 0;
        Context context;
        int layoutRes;
        List<CarouselItem> items;


        public CarouselAdapter(Context context, List<CarouselItem> items, int layoutRes) {
            this.context = context;
            this.layoutRes = layoutRes;
            this.items = items;
            // A layoutRes of 0 selects the default carousel layout; any layout used must contain
            // views with the ids icon and color, which instantiateItem looks up.
            if (this.layoutRes == 0) this.layoutRes = LayoutResources.pe_item_carousel;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,int position,@NonNull Object object) {
            // The object is the page view that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return items.size();
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The page is inflated without a parent and added to the container below, because a
            // PagerAdapter must attach the page itself in instantiateItem.
            View convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            ImageView imageView = convertView.findViewById(ViewIdResources.icon);
            View color = convertView.findViewById(ViewIdResources.color);

            CarouselItem carouselItemDro = items.get(position);
            imageView.setVisibility(View.VISIBLE);
            if (carouselItemDro.hasImage()) {
                imageView.setVisibility(View.VISIBLE);
                color.setVisibility(View.GONE);
                imageView.setImageDrawable(carouselItemDro.getDrawable());
            } else if (carouselItemDro.getColor() != null) {
                imageView.setVisibility(View.GONE);
                color.setVisibility(View.VISIBLE);
                color.setBackgroundColor(Color.parseColor(carouselItemDro.getColor()));
            }

            convertView.setTag(position);
            container.addView(convertView);
            return convertView;
        }

        @Override
        public boolean isViewFromObject( @NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }
}
