/*
 * Checks that MessageListParser turns the "messages" array of a square reply into NearbyPerson
 * objects, and that a refused reply gives null.
 */
package com.ralvevel.newfind.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvevel.newfind.model.NearbyPerson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageListParserTest {

    /**
     * One square message with every field filled in. Ids and counts are JSON numbers, and juli is
     * a decimal.
     */
    private static final String MESSAGE = "{\"in_time\":\"2024-03-08 11:30:00.0\",\"from_user_id\":7,"
            + "\"picture_link\":\"p.jpg\",\"user_nickname\":\"amy\",\"juli\":12.5,\"user_signature\":\"hi\","
            + "\"id\":3,\"content\":\"上传了自拍照片\",\"user_icon\":\"a.jpg\",\"picture_wantknow\":2,"
            + "\"picture_id\":9,\"picture_belike\":4,\"message_type\":1}";

    /** The square list is read from "messages"; a selfie is told by its content. */
    @Test
    public void squareMessagesBecomeNearbyPeople() {
        List<NearbyPerson> people = MessageListParser.parseMessages(
                "{\"return_code\":\"1\",\"messages\":[" + MESSAGE + "]}", true);
        assertEquals(1, people.size());
        NearbyPerson person = people.get(0);
        assertEquals(7, person.getFromUserId());
        assertEquals("amy", person.getUserNickname());
        // juli 12.5 comes back as the distance; a zero delta works because 12.5 is exact in
        // binary.
        assertEquals(12.5, person.getDistance(), 0);
        assertEquals(9, person.getPictureId());
        assertEquals(4, person.getPictureBelike());
        assertTrue(person.isImgFlag());
    }

    @Test
    public void aRefusedRequestGivesNoList() {
        // A return code of "0" gives null, not an empty list, so callers must check for null.
        assertNull(MessageListParser.parseMessages("{\"return_code\":\"0\"}", true));
    }
}
