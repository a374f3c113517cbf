/*
 * Passes each driver status from the repository to an EmitDispatcher and suspends while
 * collecting.
 */
package app.location

import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.location.LocationWorker

suspend fun DriverStatusJob(locationWorker: LocationWorker){
    locationWorker.driverRepository.driverStatusFlow.collect(EmitDispatcher(locationWorker, 18))
}
