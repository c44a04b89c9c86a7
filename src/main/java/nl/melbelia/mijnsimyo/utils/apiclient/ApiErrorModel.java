/*
 * Immutable error content (title, message, call-to-action text and URL) that Gson fills from an
 * API response body in ApiInterceptor. NetworkStatus receives it for force-update, maintenance and
 * generic API errors. Fields the JSON lacks stay null, and so does errorMessageContent when the
 * body has no such object.
 */
package nl.melbelia.mijnsimyo.utils.apiclient;

import nl.melbelia.mijnsimyo.controller.navigation.Destination;

public class ApiErrorModel {
    private final ErrorMessageContent errorMessageContent;

    public ApiErrorModel(ErrorMessageContent errorMessageContent) {
        this.errorMessageContent = errorMessageContent;
    }

    public ErrorMessageContent getErrorMessageContent() {
        return errorMessageContent;
    }

    public static class ErrorMessageContent {
        private final String title;
        private final String message;
        private final String ctaText;
        private final String ctaUrl;

        public ErrorMessageContent(String title, String message, String ctaText, String ctaUrl) {
            this.title = title;
            this.message = message;
            this.ctaText = ctaText;
            this.ctaUrl = ctaUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCtaText() {
            return ctaText;
        }

        public String getCtaUrl() {
            return ctaUrl;
        }

        /**
         * Passes the four fields, in the same order and unchanged even when null, to a
         * blocking-error destination.
         */
        public Destination.BlockingError toBlockingError() {
            return new Destination.BlockingError(title, message, ctaText, ctaUrl);
        }
    }
}
