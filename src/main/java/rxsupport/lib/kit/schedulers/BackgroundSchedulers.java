package rxsupport.lib.kit.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The scheduler requests and other blocking work run on.
 */
public class BackgroundSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
