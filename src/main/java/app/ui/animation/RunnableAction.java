package app.ui.animation;

import com.renviza.birday.activities.MainActivity;
import com.renviza.birday.fragments.HomeFragment;

import k2.VoidResult;
import y2.ResultSupplier;

public final class RunnableAction implements ResultSupplier {
    // 0, 1, 2: payload is a Runnable, otherwise a HomeFragment
    public final int mode;
    public final Object payload;

    public RunnableAction(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 2 behave the same: they run the Runnable and return VoidResult.INSTANCE. Any
        // other mode casts payload to HomeFragment, so a mismatched payload throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                Runnable mover = (Runnable) payload;
                mover.run();
                return VoidResult.INSTANCE;
            }
            case 1: {
                Runnable changer = (Runnable) payload;
                changer.run();
                return VoidResult.INSTANCE;
            }
            case 2: {
                Runnable adder = (Runnable) payload;
                adder.run();
                return VoidResult.INSTANCE;
            }
            default: {
                HomeFragment fragment = (HomeFragment) payload;
                // Feedback is given before the message is shown.
                fragment.getMainActivity().giveFeedback();
                MainActivity activity = fragment.getMainActivity();
                String message = fragment.getString(2131951648);
                MainActivity.showMessage$default(activity, message, null, null, 14);
                return VoidResult.INSTANCE;
            }
        }
    }
}
