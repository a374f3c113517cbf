package app.protocol

/** The version of the localization protocol the locale manager speaks. */
class LocalizationProtocol(val version: Int)
