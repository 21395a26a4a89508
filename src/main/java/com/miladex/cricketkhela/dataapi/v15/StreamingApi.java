package com.miladex.cricketkhela.dataapi.v15;

import java.util.ArrayList;
import java.util.List;

/**
 * Stream list response of a live series.
 */
public class StreamingApi {
    private List<Streaming> contents = new ArrayList<Streaming>();

    public List<Streaming> getContents() {
        return contents;
    }

    /**
     * One stream; type names the player that opens url ("youtube", "embed", "iframe", "mplayer").
     */
    public class Streaming {
        private String title;
        private String description;
        private String image;
        private String url;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
