/*
 * Declares only the enum of dissimilarity choices; SVMComp defaults to EUCLIDEAN.
 */
package distance.dissimilarity;

/**
 * Dissimilarities between vectors that a component can be set to use.
 */
public class DissimilarityFactory {

    public enum DissimilarityType {
        EUCLIDEAN, CITY_BLOCK, COSINE_BASED
    }
}
