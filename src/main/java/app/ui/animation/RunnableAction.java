package app.ui.animation;

import com.renviza.birday.R;
import com.renviza.birday.activities.MainActivity;
import com.renviza.birday.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {
    // 0, 1, 2: payload is a Runnable, otherwise a HomeFragment
    public final int mode;
    public final Object payload;

    public RunnableAction(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 2 behave the same: they run the Runnable and return Unit.INSTANCE. Any
        // other mode casts payload to HomeFragment, so a mismatched payload throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                Runnable mover = (Runnable) payload;
                mover.run();
                return Unit.INSTANCE;
            }
            case 1: {
                Runnable changer = (Runnable) payload;
                changer.run();
                return Unit.INSTANCE;
            }
            case 2: {
                Runnable adder = (Runnable) payload;
                adder.run();
                return Unit.INSTANCE;
            }
            default: {
                HomeFragment fragment = (HomeFragment) payload;
                // Feedback is given before the message is shown.
                fragment.getMainActivity().giveFeedback();
                MainActivity activity = fragment.getMainActivity();
                String message = fragment.getString(R.string.home_notice);
                activity.showMessage(message, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
