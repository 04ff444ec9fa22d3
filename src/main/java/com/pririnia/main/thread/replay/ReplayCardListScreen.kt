/*
 * Draws a read-only list of ThreadItem values as cards. The public composable only lays out the
 * lazy column and hands each item to the private ReplayCard, which builds one card from that
 * item's fields. No state is kept or changed here, so a card changes only when a new list is
 * passed in.
 */
package com.pririnia.main.thread.replay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pririnia.main.thread.search.cp.ProfileImageWithHeader

/**
 * A column of thread cards: avatar, name and role, time, the last message, and a badge with the
 * number of replies in the card's own colours. Unread cards have their name in bold.
 */
@Composable
fun ReplayCardListScreen(threads: List<ThreadItem> = emptyList()) {
    // With the default empty list, the column shows only its 12dp content padding.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Compose needs lazy list keys to be unique, so two items with the same id fail at layout.
        // The key also lets each card's state follow its item when the list is reordered.
        items(threads, key = { it.id }) { thread ->
            ReplayCard(thread)
        }
    }
}

@Composable
private fun ReplayCard(thread: ThreadItem) {
    // The card takes the full width of the column, and its corners are rounded by 12dp.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
            // The size and circular clip come from this modifier, so the avatar is a 42dp circle
            // whatever the image's own shape.
            ProfileImageWithHeader(url = thread.avatarUrl, modifier = Modifier.size(42.dp).clip(CircleShape))
            Spacer(modifier = Modifier.width(8.dp))
            // The 1f weight gives the text column all the width left after the 42dp avatar and the
            // 8dp spacer, so long text is cut off inside the card rather than pushing it wider.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The name also takes a 1f weight, so the time keeps its natural width at the
                    // right edge and only the name is ellipsized.
                    Text(
                        text = thread.name,
                        fontWeight = if (thread.isUnread) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                    Text(text = thread.time, fontSize = 12.sp)
                }
                // The role has no overflow setting, so text past one line is clipped without an
                // ellipsis.
                Text(text = thread.role, fontSize = 12.sp, maxLines = 1)
                Text(text = thread.message, maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
                // A count of zero or less shows no badge at all.
                if (thread.replyCount > 0) {
                    // A count of 1 gives "1 reply" and a count of 5 gives "5 replies". The top
                    // padding comes before the background, so the 6dp gap stays uncoloured, while
                    // the 8dp by 2dp padding sits inside the coloured pill.
                    Text(
                        text = if (thread.replyCount == 1) "1 reply" else "${thread.replyCount} replies",
                        color = thread.replyTextColor,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .background(thread.replyColor, RoundedCornerShape(10.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    )
                }
            }
        }
    }
}
