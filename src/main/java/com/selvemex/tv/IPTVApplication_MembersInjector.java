package com.selvemex.tv;

import coil.ImageLoader;

import javax.inject.Provider;

/**
 * Fills IPTVApplication's injected field. The image loader is handed over as a lazy, so the loader
 * is built on the first newImageLoader() call rather than at injection.
 */
public final class IPTVApplication_MembersInjector implements s3.b_2<IPTVApplication> {
    private final Provider<ImageLoader> imageLoaderProvider;

    public IPTVApplication_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static s3.b_2<IPTVApplication> create(Provider<ImageLoader> imageLoaderProvider) {
        return new IPTVApplication_MembersInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(IPTVApplication instance) {
        injectImageLoader(instance, new t3.a_2<>(imageLoaderProvider));
    }

    public static void injectImageLoader(IPTVApplication instance, s3.a_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
