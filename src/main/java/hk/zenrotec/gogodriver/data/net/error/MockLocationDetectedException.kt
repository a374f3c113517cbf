package hk.zenrotec.gogodriver.data.net.error

/** A mock location was detected on the driver's phone*/
class MockLocationDetectedException : ApiMessageException("mock location detected")
