/*
 * Runnable that waits 500 ms, then tells the fragment's host Activity_JiNengLianXi_DaTi to move on
 * through xiayiti, passing the fragment's posin parsed as an int.
 */
package com.dorlalio.kfpt.questionbank.ui.jinenglianxi;

class MyThread implements Runnable {
    final Fragment_JiNengLianXi_DaTi fragment;

    MyThread(Fragment_JiNengLianXi_DaTi fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
            ((Activity_JiNengLianXi_DaTi)fragment.getActivity()).xiayiti(Integer.parseInt(fragment.posin));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
