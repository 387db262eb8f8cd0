/*
 * Keeps the engine lifecycle flags in one process-wide object, with plain getters and setters and
 * no locking. EngineInitializer writes all four flags at the start and end of initialization.
 * EvaluatingUtil checks isEngineInitialized before each record call, and InitEngineTask reads
 * isCloudEngine.
 */
package app.evaluating.engine

object EngineState {

              private var engineInitialized = false

              private var initFailed = false

              private var initializing = false

              private var cloudMode = false

              fun isInitializing(): Boolean {
                            return initializing
              }

              fun setInitializing(init: Boolean) {
                            initializing = init
              }

              fun setEngineInitialized(initialized: Boolean) {
                            this.engineInitialized = initialized
              }

              fun setInitFailed(failed: Boolean) {
                            this.initFailed = failed
              }

              fun setCloudMode(cloudMode: Boolean) {
                            this.cloudMode = cloudMode
              }

              fun isEngineInitialized(): Boolean {
                            return engineInitialized
              }

              fun isInitFailed(): Boolean {
                            return initFailed
              }

              fun isCloudMode(): Boolean {
                            return cloudMode
              }

              /**
               * Returns the same field as isCloudMode.
               */
              fun isCloudEngine(): Boolean {
                            return cloudMode;
              }

}
