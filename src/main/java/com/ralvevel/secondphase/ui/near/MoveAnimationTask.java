/*
 * Loops while the fragment's loading flag is set. On each pass, for every label, it adds a fifth
 * of the difference between xOffsets and unusedOffsetsR to unusedOffsetsP, and likewise for the y
 * arrays. It then sends message 0 to the fragment's handler and sleeps 30 ms.
 */
package com.ralvevel.secondphase.ui.near;

class MoveAnimationTask implements Runnable {
    
    final NearFragment fragment;
    
    MoveAnimationTask(NearFragment nearFragment) {
        fragment = nearFragment;
    }

    @Override
    public void run() {
        while (fragment.loading) {
            // The loop walks the length of unusedOffsetsP, so every other array must be at least as
            // long.
            for (int i = 0; i < fragment.unusedOffsetsP.length; i++) {
                int[] positions = fragment.unusedOffsetsP;
                // For example, with xOffsets 100 and unusedOffsetsR 50, unusedOffsetsP grows by
                // 10; the int cast truncates the result toward zero.
                positions[i] = (int) (((double) positions[i]) + (((double) (fragment.xOffsets[i] - fragment.unusedOffsetsR[i])) * 0.2d));
                positions = fragment.unusedOffsetsS;
                positions[i] = (int) (((double) positions[i]) + (((double) (fragment.yOffsets[i] - fragment.unusedOffsetsU[i])) * 0.2d));
            }
            // One message is sent per pass, after every label has been updated.
            fragment.handler.sendEmptyMessage(0);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps going until loading is cleared.
                e.printStackTrace();
            }
        }
    }
}
