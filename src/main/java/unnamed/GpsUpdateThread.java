/*
 * Background thread that passes on the reader's latest usable GpsInformation at each interval. On
 * each wake-up it checks the pending flag, computes angles for valid data, then calls processFix
 * and dispatchFix on the receiver. The flag holds one item at a time, so data offered while an
 * item is pending is dropped until the next wake-up clears the flag.
 */
package unnamed;

/**
 * This class periodically updates the current position 
 * using the last received infos
 */
class GpsUpdateThread extends Thread{

    final GpsReceiverBase receiver;
    
    private volatile boolean dataPending = false;
    volatile GpsInformation pendingInfo = null;
    
    /**
     * Set by stopThread. The loop sees it only after its current sleep, so stopping can take up to
     * one interval.
     */
    volatile boolean stopped = false;
    
    private int intervalMs;
    
    public GpsUpdateThread(GpsReceiverBase r, int interv){
        super();
        this.receiver = r;
        this.intervalMs = interv;
    }
    
    // new data from gps, so we need to compute the angles
    public void setPendingInfo(GpsInformation g){
        if(!dataPending){
            this.pendingInfo = g;
            dataPending = true;
        }
    }
    
    
    void stopThread(){
        if(this.isAlive()){
            this.stopped = true;
            try{
                join();
            }
            catch(Exception e){
                // ignore
            }
        }
    }
    
    public void run(){
        
        while(!stopped){
            
            try{
                Thread.sleep(this.intervalMs);
            }
            catch (Exception e) { }
            
            // did we get new data?
            if(this.dataPending){
                try{
                    if(pendingInfo.isValid()){
                        Angles.compute(pendingInfo);
                    }
                    receiver.processFix(pendingInfo);
                    receiver.dispatchFix(pendingInfo);
                }
                catch(Exception e){
                    Logger.error("GpsUpdateThread", e);
                }
                this.dataPending = false;
            }
            
        }
        
    }
    
}
