/*
 * Holds one feedback entry with its reply. It carries the user's feed text and images, the reply
 * text and images, a title, a time, an int type and cid, book and page strings, and a QuestionBean
 * with a stem, question, choices, answer and analysis. No field is filled or checked here, so
 * question, reply and both image arrays may be null. The array setters store the arrays passed in
 * as they are.
 */
package com.dorlalio.kfpt.entity.mine;

public class EntityFeedBackDetail {
    /**
     * Null until setQuestion is called, so it must be tested before its fields are read.
     */
    private QuestionBean question;
    private String title;
    private String other_time;
    /**
     * type and cid are ints that read 0 when never set. Their values are not defined in this
     * class.
     */
    private int type;
    private String book;
    /**
     * page is a String, not an int, so it can hold any text and must be parsed if it is used as a
     * number.
     */
    private String page;
    private int cid;
    private String feed;
    private String reply;
    /**
     * The setter keeps the passed array itself, so changing its items later changes this object
     * too. A reader must also tell a null array apart from one of length 0.
     */
    private String[] feed_images;
    private String[] reply_images;

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOther_time() {
        return other_time;
    }

    public void setOther_time(String other_time) {
        this.other_time = other_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String[] getFeed_images() {
        return feed_images;
    }

    public void setFeed_images(String[] feed_images) {
        this.feed_images = feed_images;
    }

    public String[] getReply_images() {
        return reply_images;
    }

    public void setReply_images(String[] reply_images) {
        this.reply_images = reply_images;
    }

    public static class QuestionBean {
        private String stem;
        private String question;
        /**
         * choices is an array stored by reference, and answer is a separate String. Nothing here
         * checks that the answer matches one of the choices.
         */
        private String[] choices;
        private String answer;
        private String analysis;

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String[] getChoices() {
            return choices;
        }

        public void setChoices(String[] choices) {
            this.choices = choices;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }
}
