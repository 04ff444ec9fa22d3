/*
 * Orders messages by ascending message_id; a null message or null id sorts first.
 */
package com.pririnia.main.thread

import com.pririnia.main.thread.messagemodel.MessageModel

class MessageIdComparator : Comparator<MessageModel?> {
    override fun compare(o1: MessageModel?, o2: MessageModel?): Int {
        return compareValues(o1?.message_id, o2?.message_id)
    }
}
