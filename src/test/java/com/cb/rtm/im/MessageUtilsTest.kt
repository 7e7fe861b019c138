/*
 * Robolectric tests of MessageUtils. They cover decoding RTM text into a ChatMessage whose content
 * type follows message_type, joining two ids into a channel id ordered by numeric value, and
 * returning null for text that is not valid JSON.
 */
package com.cb.rtm.im

import com.cb.rtm.im.entity.custom.CallRecordMessage
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageUtilsTest {
    /**
     * The RTM client only builds message objects for the parser, with a listener that ignores
     * every event.
     */
    private val client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test",
        RtmClientListener { _, _ -> })

    @Test
    fun rtmTextDecodesIntoItsRegisteredContent() {
        // trimMargin joins the two lines at the "|" margin. Type 2 decodes to a CallRecordMessage
        // carrying the duration.
        val text = """{"channel_id":"1020","message_id":"m1","message_type":2,"sender_id":"20",
            |"receiver_id":"10","message_content":"Missed","duration":12}""".trimMargin()
        val message = MessageUtils.parseRtmMessage(client.createMessage(text))!!
        assertEquals("m1", message.messageId)
        assertEquals("20", message.senderId)
        // strategyType is not in the JSON, so "normal" comes from the parser.
        assertEquals("normal", message.strategyType)
        // The raw text is kept on the message.
        assertEquals(text, message.content)
        val record = message.messageContent as CallRecordMessage
        assertEquals("Missed", record.message_content)
        assertEquals(12L, record.duration)
    }

    @Test
    fun idsCombineInTheOrderOfTheirValuesPastTheIntRange() {
        // 3 is less than 12, so "3" goes first. 10000000000 is past Int range yet still compares
        // above 9, giving "9" then "10000000000".
        assertEquals("312", MessageUtils.combineIds("12", "3"))
        assertEquals("910000000000", MessageUtils.combineIds("10000000000", "9"))
    }

    @Test
    fun badJsonOrEmptyTextGivesNull() {
        assertNull(MessageUtils.parseRtmMessage(client.createMessage("{not json")))
        assertNull(MessageUtils.parseRtmMessage(client.createMessage("")))
    }
}
