package app

import javax.inject.Inject

/**
 * Injected into LandingActivity, which reads none of its members yet.
 */
class FieldsRepository @Inject constructor()
