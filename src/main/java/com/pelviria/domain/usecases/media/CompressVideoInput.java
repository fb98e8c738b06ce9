package com.pelviria.domain.usecases.media;

/**
 * A video to compress: where it is, and where its compressed copy goes. The destination changes
 * once compression settles on the final file.
 */
public class CompressVideoInput {

    private final String sourcePath;
    private String destinationPath;

    public CompressVideoInput(String sourcePath, String destinationPath) {
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }
}
