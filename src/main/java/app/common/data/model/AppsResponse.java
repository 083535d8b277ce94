package app.common.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The "more apps" list, as Gson reads it from its JSON. */
public class AppsResponse {
    /**
     * Gson fills this by reflection. It stays null if the JSON has no "data" key.
     */
    private List<AppInfo> data;

    public List<AppInfo> getData() {
        return data;
    }

    public static class AppInfo {
        private String title;
        private String message;
        @SerializedName("imagelink")
        private String imageLink;
        @SerializedName("store_link")
        private String storeLink;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        /** The icon's file name in the assets. */
        public String getImageLink() {
            return imageLink;
        }

        /** The app's id in the store. */
        public String getStoreLink() {
            return storeLink;
        }
    }
}
