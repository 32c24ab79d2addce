import lt.ktu.gmj.Domain;

/**
 * Eight genes, each bounded to [0, 1]. The default point sits at the lower bound of every gene, so
 * it lies inside the domain.
 */
class EcoDomain extends Domain {
    EcoDomain() {
        // Determine the minimal values of genes
        min[7] = min[6] = min[5] = min[4] = min[3] = min[2] = min[1] = min[0] = 0.0;

        // Determine the maximal valus of genes
        max[7] = max[6] = max[5] = max[4] = max[3] = max[2] = max[1] = max[0] = 1.0;

        // Determine the default point (that should belong to the domain)
   
        defaultPoint.x[0] = 0.0;
        defaultPoint.x[1] = 0.0;
        defaultPoint.x[2] = 0.0;
        defaultPoint.x[3] = 0.0;
        defaultPoint.x[4] = 0.0;
        defaultPoint.x[5] = 0.0;
        defaultPoint.x[6] = 0.0;
        defaultPoint.x[7] = 0.0;
    }

    public String[] dimensions() {
        return dimensions;
    }

    /**
     * Names are in gene index order, so entry i names x[i]. dimensions() returns this shared array
     * itself, not a copy.
     */
    final static String[] dimensions =
                                       {"y1_0", "by1_0", "x1_0", "bx1_0",
                                        "y2_0", "by2_0", "x2_0", "bx2_0"};
}
