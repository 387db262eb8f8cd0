/*
 * Receives recording start, volume level changes and recording end events.
 */
package app.evaluating.callback

interface RecordCallback {

              fun onRecordStart()

              fun onIntensityChanged(intensity:Int)

              fun onRecordEnd()

}
