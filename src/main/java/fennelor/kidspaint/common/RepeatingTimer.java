package fennelor.kidspaint.common;

import android.os.Handler;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {

	 private long initialDelay = 100 ;
	 private long period = 500;
	 private Timer timer;
	 private RepeatListener listener ;
	 private View view;


	    /**
	     * Interface for the callbacks that occur when repeat timer is involved.
	     */
	    public interface RepeatListener {
	        void onStart();
	        void onRepeat();
	    }

	    private final class CallbackTask extends TimerTask {
	        @Override
	        public void run() {
	            listener.onRepeat();
	        }

	    }


	    /**
	     * Task to be scheduled by timer. Each run posts the repeat callback
	     * to the view's thread.
	     */
	    class RepeatTask extends TimerTask {
	        @Override
	        public void run() {

	            if (view != null) {
	                // Runs on the timer thread; posting moves onRepeat to the view's thread. With
	                // no view, nothing is delivered.
	                view.post(new CallbackTask());
	            }
	        }
	    }

	    public final void start() {
	        if (timer != null) {
	            // Works only after startRepeat has created a timer. Unlike startRepeat, this calls
	            // onStart and sends the first repeat through the timer after initialDelay.
	            listener.onStart();
	            timer.scheduleAtFixedRate(new RepeatTask(), initialDelay, period);
	        }
	    }

	    class DispatchTask implements Runnable {
	        private final Timer owner = timer;

	        @Override
	        public void run() {
	            // If stop() ran before the delay passed, timer is null or replaced and nothing fires.
	            if(timer != null && timer == owner) {
	                listener.onRepeat();
	                // The first repeat runs directly after initialDelay, then every period. With
	                // 100 and 500, repeats come at about 100, 600 and 1100 ms.
	                timer.scheduleAtFixedRate(new RepeatTask(), period, period);
	            }
	        }
	    }

	    public void setInitialDelay(long value) {
	        this.initialDelay = value;
	    }

	    public void setPeriod(long value) {
	        this.period = value;
	    }

	    public void setListener(RepeatListener listener) {
	        this.listener = listener;
	    }

	    public void startRepeat(View view) {
	        if (listener != null){
	            this.view = view;
	            // Cancels the timer from an earlier cycle before creating a new one.
	            stop();
	            timer = new Timer();
	            new Handler().postDelayed(new DispatchTask(), initialDelay);
	        }

	    }



	    /**
	     * Terminates repeat action. Only good for this cycle and would need
	     * to be restarted from {@code startRepeat} method next time.
	     */
	    public void stop() {
	        if (timer != null) {
	            // A cancelled Timer cannot be scheduled again, so startRepeat must create a new
	            // one.
	            timer.cancel();
	            timer = null;
	        }
	    }

}
