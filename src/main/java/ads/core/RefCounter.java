/*
 * Counts holders under a lock and runs callback when releases bring the count down to zero.
 */
package ads.core;

public class RefCounter {

    public int count = 0;
    public Runnable callback;

    public RefCounter(){
        count = 0;
    }


    public synchronized void acquire() {
        count++;
    }

    public synchronized void release() {
        count--;

        // Because of the <=, every further release below zero fires the callback again, and
        // nothing runs while callback is null.
        if (count <= 0) {
            if(callback != null){
                callback.run();
            }
        }
    }
}
