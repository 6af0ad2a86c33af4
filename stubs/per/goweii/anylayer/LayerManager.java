// Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer) callback types: not served by any registry
// here (it is published on JitPack only).
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

/**
 * Only nests the IAnim, IDataBinder and OnLayerClickListener callback interfaces.
 */
public class LayerManager {

    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    public interface IDataBinder {
        void bind(AnyLayer layer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }
}
