/*
 * One shared instance. load() never calls back at once: the answer is posted to the main handler,
 * so the listener runs after load() returns, even when load() is called on the main thread. The
 * executor is a cached pool, which makes threads as needed and reuses idle ones.
 */
package app.lifecycle

import java.util.concurrent.Executors

/**
 * The ad stand-in: the app has no ad service here. load() answers "no ad" to its listener on the
 * main thread, so the flow that waits for the ad goes on. execute() runs work off the main thread
 * (the scans sleep on it).
 */
class AdLoader private constructor() {

    interface AdListener {
        /**
         * No ad was shown; called on the main thread.
         */
        fun onNoAd()
    }

    private val executor = Executors.newCachedThreadPool()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    fun load(listener: AdListener) {
        MainHandler.handler.post { listener.onNoAd() }
    }

    companion object {
        @JvmStatic
        val instance = AdLoader()
    }
}
