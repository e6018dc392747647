/*
 * Waits 20 seconds, then, if the owning connection is still marked as connecting, closes its
 * socket, prints TIMEOUT, sets ServerConnection.closing, clears both connection flags and calls
 * the listener's onShow.
 */
package unnamed;


final class ConnectionTimeoutTask implements Runnable {
   private ConnectTask owner;

   ConnectionTimeoutTask(ConnectTask owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         Thread.sleep(20000L);
      } catch (InterruptedException e) {
         // An interrupt only ends the wait early; the connecting check below still runs.
         ;
      }

      // still connecting after the wait: give up on this connection
      if(this.owner.owner.connecting) {
         try {
            ServerConnection.getSocket(this.owner.owner).close();
         } catch (Exception e) {
            ;
         }

         System.out.println("TIMEOUT");
         ServerConnection.closing = true;
         this.owner.owner.connecting = false;
         this.owner.owner.connected = false;
         this.owner.owner.listener.onShow();
      }

   }
}
