/*
 * Holds one immutable row of the effect tool list. The fields are final and are set once by the
 * constructor.
 */
package app.tool;

import effects.EffectType;

/** One row of the editor's effect tool list: its label, icon and the EffectType it opens. */
public class EffectToolItem {
    public final String label;
    public final int iconResId;
    public final EffectType type;

    public EffectToolItem(String label, int iconResId, EffectType type) {
        this.label = label;
        this.iconResId = iconResId;
        this.type = type;
    }
}
