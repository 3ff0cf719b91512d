/*
 * Supplies Glide's RequestManagerRetriever with a factory, so that each request manager the
 * retriever builds is an ImageRequestManager made from the Glide instance, lifecycle, tree node
 * and context that the retriever passes in.
 */
package app.loader.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.ImageRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Factory for {@link ImageRequestManager}. See {@link #build(Glide, Lifecycle, RequestManagerTreeNode, Context)}.
 */
public final class EngineFactory implements RequestManagerRetriever.RequestManagerFactory {

    @NonNull
    @Override
    public RequestManager build(
        @NonNull Glide loader,
        @NonNull Lifecycle data,
        @NonNull RequestManagerTreeNode config,
        @NonNull Context context) {
        // A new manager is created on every call, and nothing is cached here.
        return new ImageRequestManager(loader, data, config, context);
    }
}
