package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.OrderPaymentStatusMethodBody
import hk.zenrotec.gogodriver.data.net.OrderReleaseBody
import hk.zenrotec.gogodriver.data.net.OrderStatusChangeBody
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.PaymentStatus

class OrderRequestRepository2(){
	/**
	 * A reason of "other" is sent as no reason, so the free text goes only in cancelAnotherReason.
	 * Any failure, including one from emit or save, goes to handleConflictError.
	 */
	suspend fun cancelOrder(uuid: String, reason: String?, otherReason: String?): CompleteOrder = try {
		getApi().releaseOrder(
			uuid, OrderReleaseBody(
				status = "CANCELLED".lowercase(),
				cancelReason = reason?.let { if (it == "other") null else reason },
				cancelAnotherReason = otherReason
			)
		).also {
			// Observers get the order before the database write, so if the save throws they have
			// already seen it.
			selectedOrderFlow.emit(it)
			saveToDatabase(listOf(it))
		}
	} catch (e: Exception) {
		handleConflictError(e)
	}


	/**
	 * Unlike cancel and complete, a claimed order is only published to selectedOrderFlow and never
	 * saved to the database.
	 */
	suspend fun claimOrder(uuid: String): DetailedOrder = try {
		getApi().claimOrder(
			uuid, OrderStatusChangeBody(status = "PICKED".lowercase())
		).also {
			selectedOrderFlow.emit(it)
		}
	} catch (e: Exception) {
		handleConflictError(e)
	}

	suspend fun completeOrder(uuid: String): CompleteOrder = try {
		getApi().completeOrder(
			uuid, OrderStatusChangeBody(status = "COMPLETED".lowercase())
		).also {
			selectedOrderFlow.emit(it)
			saveToDatabase(listOf(it))
		}
	} catch (e: Exception) {
		handleConflictError(e)
	}

	suspend fun completePaymentByCash(uuid: String): CompleteOrder = try {
		getApi().completePaymentByCash(
			uuid, OrderPaymentStatusMethodBody(
				paymentStatus = PaymentStatus.SETTLED,
				paymentMethod = ClientPaymentMethod.CASH,
			)
		).also {
			selectedOrderFlow.emit(it)
			saveToDatabase(listOf(it))
		}
	} catch (e: Exception) {
		handleConflictError(e)
	}

	suspend fun completePaymentByFPSManually(uuid: String): CompleteOrder = try {
		getApi().completePaymentByFPSManually(
			uuid, OrderPaymentStatusMethodBody(
				paymentStatus = PaymentStatus.DISPUTED,
				paymentMethod = ClientPaymentMethod.CASH,
			)
		).also {
			selectedOrderFlow.emit(it)
			saveToDatabase(listOf(it))
		}
	} catch (e: Exception) {
		handleConflictError(e)
	}
}
