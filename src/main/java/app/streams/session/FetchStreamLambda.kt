/*
 * When a cache is given, builds an m0_2 from repository, owner, ops.a and that cache and passes it
 * to a0_2.j; a null cache does nothing.
 */
package app.streams.session

import app.core.m0_2
import app.core.v3_2
import app.pagination.m_2
import j2.b_2
import re.a0_2

class FetchStreamLambda(private val cache: m_2?, private val owner: MainViewModel) {
    suspend operator fun invoke(repository: v3_2, ops: b_2) {
        val io = ops.a
        val matchFetchJob = cache?.let { m0_2(repository, owner, io, it, null) }
        if (matchFetchJob != null) a0_2.j(matchFetchJob)
    }
}
