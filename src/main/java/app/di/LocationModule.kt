package app.di

/**
 * The dependency-injection module of the location services: LocationProviderFactory builds, from
 * the application's Context, the FusedLocationProviderClient (id 0) and the Geocoder (other ids)
 * that it provides. The module itself holds no state.
 */
class LocationModule
