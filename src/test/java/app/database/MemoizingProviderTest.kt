package app.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * MemoizingProvider asks its delegate once and hands out that one value from then on, and never
 * wraps a provider twice.
 */
class MemoizingProviderTest {

    private class CountingSource : InstanceSource {
        var calls = 0
        override fun get(): Any? {
            calls++
            return if (calls == 1) null else Any()
        }
    }

    @Test
    fun delegateIsAskedOnceEvenForANullValue() {
        val source = CountingSource()
        val provider = MemoizingProvider.provider(source)
        val first = provider.get()
        val second = provider.get()
        assertEquals(null, first)
        assertSame(first, second)
        assertEquals(1, source.calls)
    }

    @Test
    fun aMemoizingProviderIsNotWrappedAgain() {
        val provider = MemoizingProvider.provider(CountingSource())
        assertSame(provider, MemoizingProvider.provider(provider))
    }
}
