/*
 * Storage contract to insert, list and delete EpodSubmission records.
 */
package hk.zenrotec.gogodriver.data.delivery

interface EpodSubmissionDao {
    fun insert(epodSubmission: EpodSubmission)

    fun all(): List<EpodSubmission>

    fun delete(epodSubmission: EpodSubmission)
}
