/*
 * Runs a task over and over on its own background HandlerThread, using message 1 as a tick that
 * reschedules itself: each tick runs the task and, while running is true, posts the next tick
 * intervalMs later. pause drops pending ticks, resume posts one at once, and stop posts message 2,
 * which clears the queue, sets running to false and quits the thread. The task always runs on the
 * timer thread, never on the caller's.
 */
package com.mobile.auth.timer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public class RepeatTimer {
        /**
         * Kept at 500 when the constructor gets zero or a negative interval.
         */
        private long intervalMs = 500L;
        private Runnable task;
        private HandlerThread timerThread;
        private Handler handler;
        private volatile boolean running;
        /**
         * Shared by every instance, so each timer thread gets its own suffix, for example
         * TimeThread0 and then TimeThread1.
         */
        private static AtomicInteger threadCounter = new AtomicInteger();


        /**
         * @param intervalMs:任务执行的时间间隔
         * @param runnable:需要执行的任务
         */
        public RepeatTimer(long intervalMs, Runnable runnable) {
            if (intervalMs > 0L) {
                this.intervalMs = intervalMs;
            }

            // With a null runnable no thread or handler is made and nothing is scheduled; handler
            // stays null, which stop checks for.
            if (runnable != null) {
                this.task = runnable;

                //handler线程初始化
                this.timerThread = new HandlerThread(
                        "TimeThread" + threadCounter.getAndAdd(1));
                // The thread must be started before getLooper is called, since the Handler below
                // is bound to that looper.
                this.timerThread.start();

                //running置位true，执行任务
                this.running = true;
                this.handler = new Handler(timerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                task.run();
                                //发送延迟消息，延迟时间interval
                                if (running) {
                                    handler.sendEmptyMessageDelayed(1, RepeatTimer.this.intervalMs);
                                }
                                break;
                            // Reached by the message 2 that stop sends.
                            default:
                                //移除所有的消息和回调
                                handler.removeCallbacksAndMessages(null);
                                //停止任务，running置位false，并退出线程
                                running = false;
                                timerThread.quit();
                                break;
                        }
                    }
                };
                //发送第一个消息，开始定时任务
                handler.obtainMessage(1).sendToTarget();
            }
        }

        /**
         * 任务是否正在运行
         */
        public boolean isRunning() {
            return running;
        }

        /**
         * 任务暂停
         */
        public void pause() {
            running = false;
            handler.removeMessages(1);
        }

        /**
         * 重新开始任务
         */
        public void resume() {
            running = true;
            // Posts an immediate tick, so the task runs at once instead of after one interval.
            handler.obtainMessage(1).sendToTarget();
        }

        /**
         * 任务停止
         */
        public void stop() {
            running = false;
            if (handler != null) {
                // Handled on the timer thread, so a tick already queued ahead of message 2 may
                // still run once.
                handler.obtainMessage(2).sendToTarget();
            }
        }
    }
