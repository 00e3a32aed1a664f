/*
 * Runnable that, when run, passes its stored level id to BricksBallActivity.shareTryPlayGL, which
 * queues the native shareTryPlay call.
 */
package com.elrabex.bricksbreakerball;

class ShareTryPlayRunnable implements Runnable {
    final BricksBallActivity activity;
    final String levelId;
    ShareTryPlayRunnable(BricksBallActivity activity,String levelId){
        this.activity = activity;
        this.levelId=levelId;
    }
    @Override
    public void run() {
        BricksBallActivity.shareTryPlayGL(levelId);
    }
}
