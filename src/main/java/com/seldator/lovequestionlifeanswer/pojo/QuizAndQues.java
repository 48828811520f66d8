/*
 * Holds one quiz question joined with its quiz: two titles, two node ids and two integer values,
 * all set at once by the constructor and then read through getters. Two accessor pairs reach the
 * same question_NodeID field under different names.
 */
package com.seldator.lovequestionlifeanswer.pojo;

public class QuizAndQues {

    public int question_NodeID,quiz_node_id,is_choice_multi,question_vid;
    public String quiz_title,question_title;

    /**
     * Argument order differs from field order. The question node id comes first, then quiz title,
     * question title, quiz node id, is_choice_multi and question_vid, and callers building from
     * cursor columns must follow this order.
     */
    public QuizAndQues(int quesNodeId, String quiztitle, String questiontitle, int quiz_node_id, int is_choice_multi, int question_vid){
        super();
        this.quiz_title =quiztitle;
        this.question_NodeID =quesNodeId;
        this.question_title =questiontitle;
        this.quiz_node_id=quiz_node_id;
        this.is_choice_multi=is_choice_multi;
        this.question_vid=question_vid;
    }

    public int getIs_choice_multi() {
        return is_choice_multi;
    }

    public int getQuestion_vid() {
        return question_vid;
    }

    public void setQuestion_vid(int question_vid) {
        this.question_vid = question_vid;
    }

    public void setIs_choice_multi(int is_choice_multi) {
        this.is_choice_multi = is_choice_multi;
    }

    public int getQuestion_NodeID() {
        return question_NodeID;
    }

    public void setQuestion_NodeID(int question_NodeID) {
        this.question_NodeID = question_NodeID;
    }

    public int getQuiz_node_id() {
        return quiz_node_id;
    }

    public void setQuiz_node_id(int quiz_node_id) {
        this.quiz_node_id = quiz_node_id;
    }

    /**
     * Returns the same field as getQuestion_NodeID.
     */
    public int getQues_NodeID() {
        return question_NodeID;
    }

    /**
     * Writes question_NodeID, the field setQuestion_NodeID also sets; quiz_node_id changes only
     * through setQuiz_node_id.
     */
    public void setQuiz_NodeID(int ques_NodeID) {
        this.question_NodeID = ques_NodeID;
    }

    public String getQuiz_title() {
        return quiz_title;
    }

    public void setQuiz_title(String quiz_title) {
        this.quiz_title = quiz_title;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }
}
