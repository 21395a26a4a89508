/*
 * Holds one batch of commentary: fileno, NoOfFiles and a list of CommlinesEntity lines, each with
 * commtxt, ballno and event text. Unlike most response classes here, commlines has no initial
 * value, so getCommlines returns null until setCommlines runs.
 */
package com.miladex.cricketkhela.dataapi.crickbuzzapi;

import java.util.List;

public class CommentaryApi {
    private String fileno;
    private List<CommlinesEntity> commlines;
    private String NoOfFiles;

    public void setFileno(String fileno) {
        this.fileno = fileno;
    }

    public void setCommlines(List<CommlinesEntity> commlines) {
        this.commlines = commlines;
    }

    public void setNoOfFiles(String NoOfFiles) {
        this.NoOfFiles = NoOfFiles;
    }

    public String getFileno() {
        return fileno;
    }

    public List<CommlinesEntity> getCommlines() {
        return commlines;
    }

    public String getNoOfFiles() {
        return NoOfFiles;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing CommentaryApi, as in
     * outer.new CommlinesEntity(); every field is a String that stays null until set.
     */
    public class CommlinesEntity {
        private String commtxt;
        private String ballno;
        private String event;

        public void setCommtxt(String commtxt) {
            this.commtxt = commtxt;
        }

        public void setBallno(String ballno) {
            this.ballno = ballno;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getCommtxt() {
            return commtxt;
        }

        public String getBallno() {
            return ballno;
        }

        public String getEvent() {
            return event;
        }
    }
}
