package com.seldator.lovequestionlifeanswer.jsonparser;

/** A content node or a quiz answer row as the server sends it; every value is a string. */
public class Node {
    public String nid, title, body, post_date, updated_date, field_mobile_image;
    public String quiz_node_nid, quiz_title, question_node_id, question_title, answer_id, answer,
            is_correct, is_choice_multi, pass_rate, question_vid;
}
