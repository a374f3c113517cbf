package contentpage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.contentpage.ContentPageFragment

suspend fun repeatOnResumed(fragment: ContentPageFragment, adapter: AnnouncementAdapter) {
    // The selection collector is cancelled below RESUMED and restarted on each resume, suspending until
    // destruction.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectAnnouncements(fragment, adapter) }
}
