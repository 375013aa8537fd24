package com.mellania.QKSMS.feature.qkreply

/**
 * The state that QkReplyView renders.
 */
class QkReplyState
